/*
 * Reads a text file from the app's assets through the context's AssetManager and returns all its
 * lines joined into one string. If opening or reading throws an IOException, the stack trace is
 * printed and whatever was read so far is returned, possibly an empty string.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class AssetReader {

    public static final AssetReader INSTANCE = new AssetReader();


    public final String readAssetFile(Context context,String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader( assetManager.open(fileName)));
            Ref.ObjectRef<String> line = new Ref.ObjectRef<>();;
            // lines are appended without separators
            while((line.element = bf.readLine())!=null){
                builder.append(line.element);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

}
