package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Device report parameters. The Builder fills them from DeviceUtil: comma-joined ABIs, an integer
 * version code, a comma-joined permission list and an optional channel. The static setters write a
 * field and return the value written.
 */
public class ReportParams extends BaseParams {

  public String permissions;  //权限列表 一般就是一个 locale 列表 多个逗号分隔
  public String supportedAbis; //支持的 abi 列表 多个逗号分隔表示
  public int versionCode;
  public String channel; //渠道号

  public ReportParams() {
  }

  public static class Builder {
    public final Context context;
    public boolean channelEnabled;
    /**
     * filterEnabled, excludedKeys and extraPermissions have no builder setters. They are assigned
     * directly on the Builder before build.
     */
    public boolean filterEnabled;
    public String[] excludedKeys;
    public Set<String> extraPermissions;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setChannelEnabled(boolean channelEnabled) {
      this.channelEnabled = channelEnabled;
      return this;
    }

    public ReportParams build() {
      ReportParams params = new ReportParams();
      //支持的 abi 列表
      setSupportedAbis(params, JoinUtils.joinArray(DeviceUtil.getSupportedAbis(), ","));
      // The string from DeviceUtil.getDensityDpi is parsed with Integer.parseInt, so a non-numeric
      // value throws NumberFormatException out of build.
      setVersionCode(params, Integer.parseInt(DeviceUtil.getDensityDpi(context)));
      //权限列表
      setPermissions(params, mergePermissions());
      //渠道号
      if (channelEnabled) setChannel(params, DeviceUtil.getChannel(context));
      return params;
    }

    //拼接所有需要的权限
    public final String mergePermissions() {
      // The list starts from the device languages, and each extra entry is added only if it is
      // missing. For example, languages [a, b] with extras {b, c} give "a,b,c".
      List<String> permissions = new ArrayList<>(
          DeviceUtil.getLanguages(context));
      if (extraPermissions != null) {
        for (String s : extraPermissions) {
          if (!permissions.contains(s)) {
            permissions.add(s);
          }
        }
      }
      if (filterEnabled) {
        // When filtering is on, entries that match excludedKeys are removed before joining.
        return JoinUtils.joinList(DeviceUtil.excludeMatching(permissions, excludedKeys), ",");
      }
      return JoinUtils.joinList(permissions, ",");
    }

  }

  public static int setVersionCode(ReportParams params, int value) {
    return params.versionCode = value;
  }

  public static String setPermissions(ReportParams params, String value) {
    return params.permissions = value;
  }

  public static String setSupportedAbis(ReportParams params, String value) {
    return params.supportedAbis = value;
  }

  public static String setChannel(ReportParams params, String value) {
    return params.channel = value;
  }

}
