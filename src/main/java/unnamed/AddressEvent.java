/*
 * Immutable wrapper around one SearchResult, possibly null, with value-style equals, hashCode and
 * toString over that single field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AddressEvent {
   public final SearchResult data;

   public final SearchResult getData() {
      return this.data;
   }

   public AddressEvent(SearchResult data) {
      this.data = data;
   }

   @Override
   public String toString() {
      return "AddressEvent(data=" + this.data + ")";
   }

   @Override
   public int hashCode() {
      SearchResult payload = this.data;
      // A null payload hashes to 0, so two events with null data, which equals treats as equal,
      // also share a hash code.
      return payload != null ? payload.hashCode() : 0;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof AddressEvent) {
            AddressEvent other = (AddressEvent)o;
            // Two distinct events are equal exactly when their payloads compare equal under
            // Intrinsics.areEqual.
            if (Intrinsics.areEqual(this.data, other.data)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }
}
