package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 说明:Message解析抽象类
 */
public abstract class MessageParser implements MessageHandler{
    /**
     * 根据意图获取Message对象
     *
     * @param context    the context
     * @param messageInt the message
     * @return the parsed messages, or null if the intent is null
     */
    public static List<Message2> getMessageByIntent(Context context, Intent messageInt) {
        if (messageInt == null) {
            return null;
        }
        // Fallback used when the "type" extra is missing or not an integer. nullToEmpty turns a
        // missing extra into "", which fails to parse.
        int type = 4096;
        try {
            type = Integer.parseInt(StringUtils.nullToEmpty(messageInt.getStringExtra("type")));
        }catch (Exception e){
            DebugLog.error("MessageParser--getMessageByIntent--Exception:"+e.getMessage());
        }
        DebugLog.debug("MessageParser--getMessageByIntent--type:"+type);
        List<Message2> messages = new ArrayList<>();
        // Every registered parser is tried and each non-null result is kept. One intent can
        // therefore yield several messages, or an empty list.
        for (MessageParser parser:ParserRegistry.getInstance().getParsers()) {
            if(parser!=null){
                Message2 message = parser.parse(context,type,messageInt);
                if(message!=null){
                    messages.add(message);
                }
            }
        }
        return messages;
    }

    /**
     * 解析意图中的Message
     *
     * @return the message, or null if this parser does not take the type
     */
    public abstract Message2 parse(Context context, int type, Intent messageInt);
}
