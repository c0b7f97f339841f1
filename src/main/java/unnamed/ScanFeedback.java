/*
 * Wraps one ToneGenerator on the music stream: play beeps for 150 ms, close frees it, and both do
 * nothing once the field is null.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/** The beep the capture fragment plays when a code is read; close releases the tone generator. */
public final class ScanFeedback {
    public ToneGenerator toneGenerator;

    public ScanFeedback(Context context) {
        try {
            // Volume 80 on ToneGenerator's 0 to 100 scale; ToneGenerator throws RuntimeException
            // when it cannot be created, and that leaves the field null.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        } catch (RuntimeException unused) {
            toneGenerator = null;
        }
    }

    public void play() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
    }

    public void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
