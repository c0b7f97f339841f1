/*
 * Fixed IM user setup: the role is always ADMIN, the avatar comes from Storage under
 * key_businessLogo, and every id and the user name are empty strings.
 */
package unnamed;

import com.youzan.mobile.zanim.Role;
import com.youzan.mobile.zanim.config.IMUserConfig;

public final class DefaultUserConfig implements IMUserConfig {
   @Override
   public Role role() {
      return Role.ADMIN;
   }

   @Override
   public String userAvatar() {
      return Storage.INSTANCE.get("key_businessLogo");
   }

   @Override
   public String adminId() {
      return "";
   }

   @Override
   public String kdtId() {
      return "";
   }

   @Override
   public String storeId() {
      return "";
   }

   @Override
   public String userName() {
      return "";
   }
}
