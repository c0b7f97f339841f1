/*
 * Supplies CityPicker with city data as a single string read from a bundled asset file through the
 * context's AssetManager.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetCityJsonReader implements CityPicker.CityJsonProvider {

    public Context context;

    public AssetCityJsonReader(Context context) {
        this.context = context;
    }

    @Override
    public String getCityJson() {
        return readAsset("_xpopup_ext_city.json");
    }

    /**
     * Lines are joined with no separator, since readLine strips line endings. On IOException the
     * stack trace is printed and whatever was read so far is returned.
     */
    public String readAsset(String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
                AssetManager am = context.getAssets();
                BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)));
                String next;
                while (null != (next = br.readLine())) {
                    sb.append(next);
                }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
