/*
 * JSON model of one thread: an id, an optional name and a list of stack frames. read fills the
 * fields from a JSONObject, with frames parsed by StackFrameFactory, and write emits the same
 * three keys. equals and hashCode both use all three fields.
 */
package unnamed;

import com.microsoft.appcenter.ingestion.models.json.JSONUtils;
import com.microsoft.appcenter.crashes.ingestion.models.json.StackFrameFactory;

import com.microsoft.appcenter.ingestion.models.Model;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import com.microsoft.appcenter.crashes.ingestion.models.StackFrame;

public class ThreadInfo implements Model {
    public long id;

    public String name;

    public List<StackFrame> frames;

    public ThreadInfo() {
    }

    @Override
    public void read(JSONObject jSONObject) throws JSONException {
        // getLong throws JSONException when id is missing or not numeric, while a missing name
        // becomes null.
        setId(jSONObject.getLong("id"));
        setName(jSONObject.optString("name", null));
        setFrames(JSONUtils.readArray(jSONObject, "frames", StackFrameFactory.getInstance()));
    }

    @Override
    public void write(JSONStringer stringer) throws JSONException {
        JSONUtils.write(stringer, "id", getId());
        JSONUtils.write(stringer, "name", getName());
        JSONUtils.writeArray(stringer, "frames", getFrames());
    }

    public List<StackFrame> getFrames() {
        return this.frames;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setId(long j) {
        this.id = j;
    }

    public void setFrames(List<StackFrame> list) {
        this.frames = list;
    }

    public void setName(String str) {
        this.name = str;
    }

    @Override
    public boolean equals(Object other) {
        boolean framesEqual = true;
        if (this == other) {
            return true;
        }
        if (other != null) {
            // The exact class comparison means a subclass instance never equals a ThreadInfo.
            if (ThreadInfo.class == other.getClass()) {
                ThreadInfo threadInfo = (ThreadInfo) other;
                if (this.id != threadInfo.id) {
                    return false;
                }
                String str = this.name;
                if (str != null ? !str.equals(threadInfo.name) : threadInfo.name != null) {
                    return false;
                }
                List list = this.frames;
                List list2 = threadInfo.frames;
                // Two null frame lists count as equal, but a null list never equals a non-null
                // one.
                if (list != null) {
                    framesEqual = list.equals(list2);
                } else if (list2 != null) {
                    return false;
                }
                return framesEqual;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        long j = this.id;
        String str = this.name;
        // The two 32-bit halves of the id are XORed, and the trailing + 0 adds nothing; for id 1
        // with a null name and null frames the result is ((1*31)+0)*31 = 961.
        int i = (((((int) (j ^ (j >>> 32))) * 31) + (str != null ? str.hashCode() : 0)) * 31) + 0;
        List<StackFrame> list = this.frames;
        return i + (list != null ? list.hashCode() : 0);
    }
}
