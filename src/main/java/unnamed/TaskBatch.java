/*
 * AutoValue type that wraps a list of LogRequestBase tasks, with getTasks, equals and hashCode
 * generated in AutoValue_TaskBatch. builder does not build a TaskBatch. It returns a Serializer
 * made by JsonEncoderBuilder with EncoderConfig.CONFIG and null encoding turned on.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class TaskBatch {

    @NonNull
    public static TaskBatch of(@NonNull List<LogRequestBase> tasks) {
        return new AutoValue_TaskBatch(tasks);
    }

    @NonNull
    public abstract List<LogRequestBase> getTasks();

    @NonNull
    public static Serializer builder() {
        return new JsonEncoderBuilder()
                .configure(EncoderConfig.CONFIG)
                .setEncodeNulls(true)
                .createEncoder();
    }

}
