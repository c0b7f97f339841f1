/*
 * Plain holder of scan outcome fields. Every string starts as an empty string and every number at
 * zero, so a new instance carries no null in these fields until a caller assigns one.
 */
package unnamed;

public final class ScanResultData implements Cloneable{
    public String content = "";
    public String displayText = "";
    public String codeType = "";
    public String codeName = "";
    public String language = "";
    public String brand = "";
    public String url = "";
    public String phone = "";
    public String email = "";
    public int errorCode = 0;
    public String errorMessage = "";
    public long timestamp = 0L;
    public int status = 0;
    public String source = "";
    public String extra = "";
    public String remark = "";
    public long duration = 0L;
    public int count = 0;
}
