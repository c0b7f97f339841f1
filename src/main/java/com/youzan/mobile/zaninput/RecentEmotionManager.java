/*
 * Keeps a bounded, duplicate-free list of recently used emotions, oldest first, and stores it in a
 * file in the app cache directory. The constructor reads that file through deserialize, which
 * passes each decoded record to addEmotion, so the capacity and duplicate rules also apply while
 * loading. addEmotion keeps the LinkedList and the HashSet in step: the list holds the order and
 * the set answers membership. commit rewrites the whole file from the list in the same tagged
 * format that deserialize reads, and nothing is written until it is called.
 */
package com.youzan.mobile.zaninput;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

class RecentEmotionManager {
    private static final String RECENT_EMOTION_FILE_NAME = "recent_emotion";

    private final int capacity;
    /**
     * Appended at the tail and evicted from the head, so the head is always the oldest entry.
     */
    private LinkedList<Emotion> emotions;
    /**
     * Holds exactly the elements of emotions, which gives constant-time duplicate checks.
     */
    private Set<Emotion> emotionSet;
    private final Context context;

    public RecentEmotionManager(Context context, int capacity) {
        this.context = context;
        this.capacity = capacity;
        emotions = new LinkedList<>();
        emotionSet = new HashSet<>();
        loadData();
    }

    // Each record is a one-byte type tag ("C", "I" or "S"); "S" is followed by a
    // 4-byte length, then the payload follows ("C" a 2-byte char, "I" a 4-byte int).
    private void deserialize(FileInputStream in) throws IOException {
        // A small state machine: read a tag, optionally read a length, then read the payload and
        // go back to reading a tag.
        int size = 0;
        String type = null;
        Emotion recentEmotion = null;
        final int STATE_TYPE = 1;
        final int STATE_SIZE = 2;
        final int STATE_EMOTION = 3;
        int state = STATE_TYPE;
        byte[] typeByte = new byte[1];

        while (true) {
            byte[] tmp;
            switch (state) {
                case STATE_TYPE: {
                    final int readLen = in.read(typeByte);
                    // This break only leaves the switch; it reaches the break after the switch,
                    // which ends the loop at end of file.
                    if (readLen < 0) break;
                    type = new String(typeByte);

                    if (type.equals("C")) {
                        size = 2;
                        state = STATE_EMOTION;
                    } else if (type.equals("I")) {
                        size = 4;
                        state = STATE_EMOTION;
                    } else {
                        // Any tag other than "C" or "I" is read as having a 4-byte length prefix.
                        state = STATE_SIZE;
                    }

                    continue;
                }

                case STATE_SIZE:
                    tmp = new byte[4];
                    in.read(tmp);
                    // ByteBuffer reads big-endian by default, matching how serializeEmotion writes
                    // the length.
                    size = ByteBuffer.wrap(tmp).getInt();
                    state = STATE_EMOTION;
                    continue;

                case STATE_EMOTION:
                    tmp = new byte[size];
                    in.read(tmp);

                    if (type.equals("C")) {
                        recentEmotion = Emotion.fromChar(ByteBuffer.wrap(tmp).getChar());
                    } else if (type.equals("S")) {
                        recentEmotion = Emotion.fromString(
                                new String(tmp)
                        );
                    } else if (type.equals("I")) {
                        recentEmotion = Emotion.fromCodePoint(
                                ByteBuffer.wrap(tmp).getInt()
                        );
                    }

                    // Duplicates are dropped, and once capacity is reached older loaded entries
                    // are evicted.
                    addEmotion(recentEmotion);

                    state = STATE_TYPE;
                    continue;

                default:
                    continue;
            }

            // The only way out of the loop; every other path uses continue to skip it.
            break;
        }
    }

    private void loadData() {
        File file = new File(context.getCacheDir(), RECENT_EMOTION_FILE_NAME);
        if (!file.exists()) {
            return;
        }

        FileInputStream in;
        try {
            in = new FileInputStream(file);
            // Any IOException is swallowed, so the list keeps whatever records were added before
            // the failure.
            deserialize(in);
            in.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Type codes map to tags as 0 to "I", 1 to "C" and 2 to "S"; any other type writes nothing.
     */
    private void serializeEmotion(FileOutputStream out, Emotion emotion) throws IOException {
        int type = emotion.getType();
        Object data = emotion.getValue();
        switch (type) {
            case 1: // char value
                Character dataChar = (Character) data;
                out.write("C".getBytes());
                out.write(ByteBuffer.allocate(2).putChar(dataChar).array());
                break;

            case 0: // code point value
                int dataInt = (int) data;
                out.write("I".getBytes());
                out.write(ByteBuffer.allocate(4).putInt(dataInt).array());
                break;

            case 2: // string value
                String dataString = (String) data;
                // The length is the number of encoded bytes, not the number of chars, because
                // deserialize reads exactly that many bytes.
                int size = dataString.getBytes().length;
                out.write("S".getBytes());
                out.write(ByteBuffer.allocate(4).putInt(size).array());
                out.write(dataString.getBytes());
                break;
        }
    }

    public void addEmotion(Emotion emotion) {
        if (emotion == null) {
            return;
        }

        // Evicts the oldest entry only when a new emotion is about to be added at full capacity.
        if (!emotionSet.contains(emotion) && emotions.size() >= capacity) {
            Emotion removedEmotion = emotions.remove();
            emotionSet.remove(removedEmotion);
        }

        // Re-adding an emotion that is already present leaves its position unchanged. For example,
        // with capacity 3 and [a, b, c], adding d gives [b, c, d], and then adding b leaves [b, c,
        // d].
        if (emotionSet.add(emotion)) {
            emotions.add(emotion);
        }
    }

    public void commit() {
        File file = new File(context.getCacheDir(), RECENT_EMOTION_FILE_NAME);
        FileOutputStream out;
        try {
            // The file is recreated so that it holds only the current list, with no leftover
            // records.
            file.delete();
            file.createNewFile();
            out = new FileOutputStream(file);

            for (Emotion recentEmotion : emotions) {
                serializeEmotion(out, recentEmotion);
            }

            out.flush();
            out.close();
        } catch (IOException ignored) {
        }
    }

    public List<Emotion> getEmotions() {
        // A read-only view that reflects later calls to addEmotion.
        return Collections.unmodifiableList(emotions);
    }
}
