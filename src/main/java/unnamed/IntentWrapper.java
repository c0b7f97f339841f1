/*
 * Null-tolerant view of an Intent: each getter checks for a wrapped intent and otherwise returns a
 * fallback. The int, string and boolean getters also catch any exception raised while reading the
 * extra and return their fallback, so they never throw to the caller.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class IntentWrapper{
    public Intent intent;

    public IntentWrapper(Intent intent){
        this.intent=intent;
    }

    public static IntentWrapper wrap(Intent intent){
        return new IntentWrapper(intent);
    }

    public Intent getIntent(){
        return intent;
    }

    public boolean hasIntent(){
        return intent!=null;
    }

    public int getIntExtra(String name,int defaultValue){
        if(hasIntent()) {
            try {
                // Intent.getIntExtra itself returns defaultValue when the extra is absent.
                return getIntent().getIntExtra(name, defaultValue);
            }catch (Exception e){
                return defaultValue;
            }
        }else {
            return defaultValue;
        }
    }

	
	/**
	 * Unlike the string getters, this returns null rather than an empty string when no intent is
	 * wrapped.
	 */
	public Bundle getExtras() {
		if(hasIntent())
			return intent.getExtras();
		else
			return null;
	}

    public String getStringExtra(String name) {
        if(hasIntent()) {
            try {
                // Can still return null when the intent has no extra with this name; only a
                // missing intent or an exception gives an empty string.
                return intent.getStringExtra(name);
            }catch (Exception e){
                return "";
            }
        }else{
            return "";
        }
    }

	
    public String getAction() {
        if (!hasIntent()) {
            return "";
        }
        String strAction = intent.getAction();
        // A null action becomes an empty string, so callers can compare it without a null check.
        return strAction == null ? "" : strAction;
    }

    public boolean getBooleanExtra(String name,boolean defaultValue){
        if(hasIntent()) {
            try {
                return intent.getBooleanExtra(name, defaultValue);
            }catch (Exception e){
                return defaultValue;
            }
        }else{
            return defaultValue;
        }
    }
}
