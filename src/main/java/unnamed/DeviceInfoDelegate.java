/*
 * Answers device-identifier queries by forwarding each one to the provider stored in
 * TrackingClient. The provider is looked up anew on every call, so one set after init still takes
 * effect. Each getter returns an empty string, never null, when no provider is set or the provider
 * returns null.
 */
package unnamed;

import com.youzan.mobile.growinganalytics.IDeviceInfoProvider;

public final class DeviceInfoDelegate implements IDeviceInfoProvider {
   @Override
   public String getAID() {
      // getDeviceInfoProvider ignores the INSTANCE argument and returns the static field.
      IDeviceInfoProvider provider = TrackingClient.getDeviceInfoProvider(TrackingClient.INSTANCE);
      if (provider != null) {
         String aid = provider.getAID();
         if (aid != null) {
            return aid;
         }
      }
      return "";
   }

   @Override
   public String getDFP() {
      IDeviceInfoProvider provider = TrackingClient.getDeviceInfoProvider(TrackingClient.INSTANCE);
      if (provider != null) {
         String dfp = provider.getDFP();
         if (dfp != null) {
            return dfp;
         }
      }
      return "";
   }

   @Override
   public String getRDFP() {
      IDeviceInfoProvider provider = TrackingClient.getDeviceInfoProvider(TrackingClient.INSTANCE);
      if (provider != null) {
         String rdfp = provider.getRDFP();
         if (rdfp != null) {
            return rdfp;
         }
      }
      return "";
   }
}
