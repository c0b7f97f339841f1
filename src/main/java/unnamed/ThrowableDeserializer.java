/*
 * Rebuilds a Throwable from a JSON object, reading it token by token. "@type", "message", "cause"
 * (read recursively) and "stackTrace" are handled directly, and all other keys are collected. It
 * then uses the best public constructor of the resolved class, and falls back to Exception when
 * there is no class or no usable constructor. Finally it applies the stack trace and feeds the
 * collected values to field deserializers. A class named by "@type" is accepted only if it is
 * assignable to the declared Throwable type, or to Throwable when none is given.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import com.google.gson.JsonParseException;

public class ThrowableDeserializer extends BeanDeserializer {
    public ThrowableDeserializer(ValueReaderFactory mapping, Class<?> clazz) {
        super(mapping, clazz, clazz);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public <T> T deserialize(DefaultJsonReader parser, Type type, Object fieldName) {
        JsonReader lexer = parser.lexer;
        // deserialize null
        if (lexer.token == 8) {
            // The null token is consumed so the caller resumes after it, and the result is a null
            // reference.
            lexer.nextToken();
            return null;
        }

        // A matchStat of 2 left by the parser is reset and accepted in place of the object-start
        // token check.
        if(parser.matchStat == 2){
            parser.matchStat = 0;
        }else if(lexer.token != 12) // object start
            throw new JsonParseException("syntax error");
        
        Class<?> exClass = null;
        // The declared type is only a starting point; an "@type" field narrows it to a subclass.
        if (type != null && type instanceof Class) {
            Class<?> clazz = (Class<?>) type;
            if (Throwable.class.isAssignableFrom(clazz)) {
                exClass = clazz;
            }
        }

        String message = null;
        Throwable cause = null;
        StackTraceElement[] stackTrace = null;
        Map<String, Object> otherValues = null;
        // Each pass reads one key and its value, and ends once the object-end token follows a
        // value or stands in place of a key.
        while (true) {
            String key = lexer.scanSymbol(parser.features);
            if (key == null) {
                // 13: object end, 16: comma
                if (lexer.token == 13) {
                    lexer.nextToken(16);
                    break;
                }
                if (lexer.token == 16) {
                    continue;
                }
            }

            // Every key must be followed by a colon before its value is read.
            lexer.expect(':');
            
            if ("@type".equals(key)) {
                if (lexer.token == 4) {
                    String exClassName = lexer.stringVal();
                    // Overrides the declared type (else Throwable) only with a subclass of it. The class is
                    // checked before it is initialized, and a name not found falls back to a plain Exception.
                    Class<?> expectClass = exClass != null ? exClass : Throwable.class;
                    ClassLoader classLoader = parser.config.defaultClassLoader != null
                            ? parser.config.defaultClassLoader : ThrowableDeserializer.class.getClassLoader();
                    try {
                        exClass = Class.forName(exClassName, false, classLoader);
                    } catch (ClassNotFoundException e) {
                        exClass = null;
                    }
                    if (exClass != null && !expectClass.isAssignableFrom(exClass)) {
                        throw new JsonParseException("type not match, not " + expectClass.getName() + " : " + exClassName);
                    }
                    // Moves on to the token after the type name, where the comma or object-end
                    // check below applies.
                    lexer.nextToken(16);
                } else {
                    throw new JsonParseException("syntax error");
                }
            } else if ("message".equals(key)) {
                // The message may be JSON null or a string; any other token is rejected.
                if (lexer.token == 8) {
                    message = null;
                } else if (lexer.token == 4) {
                    message = lexer.stringVal();
                } else {
                    throw new JsonParseException("syntax error");
                }

                lexer.nextToken();
            } else if ("cause".equals(key)) {
                // Recursing with a null type means the cause's class comes only from its own
                // "@type", otherwise it becomes a plain Exception.
                cause = (Throwable) deserialize(parser, null, "cause");
            } else if ("stackTrace".equals(key)) {
                stackTrace = parser.parseObject(StackTraceElement[].class);
            } else {
                // The map is created only when an unknown key appears. Values are parsed
                // generically now and bound after the instance exists, because no instance exists
                // yet during the scan.
                if (otherValues == null) {
                    otherValues = new HashMap<String, Object>();
                }

                otherValues.put(key, parser.parseValue());
            }

            if (lexer.token == 13) {
                lexer.nextToken(16);
                break;
            }
        }

        Throwable ex;
        // With no resolved class, for example an unknown "@type" name, message and cause go into a
        // plain Exception.
        if(exClass == null) {
            ex = new Exception(message, cause);
        } else {
            try {
                Constructor<?> defaultConstructor = null;
                Constructor<?> messageConstructor = null;
                Constructor<?> messageCauseConstructor = null;

                // Only public constructors are seen; if several fit one shape, the later one in
                // the array wins.
                Constructor<?>[] constructors = exClass.getConstructors();
                for (Constructor<?> constructor : constructors) {
                    if (constructor.getParameterTypes().length == 0) {
                        defaultConstructor = constructor;
                    } else if (constructor.getParameterTypes().length == 1
                            && constructor.getParameterTypes()[0] == String.class) {
                        messageConstructor = constructor;
                    } else if (constructor.getParameterTypes().length == 2
                            && constructor.getParameterTypes()[0] == String.class
                            && constructor.getParameterTypes()[1] == Throwable.class) {
                        messageCauseConstructor = constructor;
                    }
                }

                // Preference runs (String, Throwable), then (String), then no-arg. The shorter
                // choices drop the cause, or both the cause and the message.
                if (messageCauseConstructor != null) {
                    ex = (Throwable) messageCauseConstructor.newInstance(message, cause);
                } else if (messageConstructor != null) {
                    ex = (Throwable) messageConstructor.newInstance(message);
                } else if (defaultConstructor != null) {
                    ex = (Throwable) defaultConstructor.newInstance();
                } else {
                    ex = null;
                }
                // A class with none of the three public shapes still yields an Exception carrying
                // the message and cause.
                if (ex == null) {
                    ex = new Exception(message, cause);
                }
            } catch (Exception e) {
                // Any reflective failure, including an exception thrown by the constructor,
                // surfaces as one JsonParseException with the original as its cause.
                throw new JsonParseException("create instance error", e);
            }
        }
        
        // Without a "stackTrace" key, the throwable keeps the trace captured when it was
        // constructed here.
        if(stackTrace != null){
            ex.setStackTrace(stackTrace);
        }

        // Extra values are bound only with a known class. This deserializer is used when the class
        // is its own bean class; otherwise the config's deserializer is used if it is a
        // BeanDeserializer.
        if (otherValues != null) {
            BeanDeserializer exBeanDeser = null;
            if(exClass != null){
                if(exClass == this.beanClass){
                    exBeanDeser = this;
                }else {
                    JsonConverter exDeser = parser.config.getDeserializer(exClass);
                    if (exDeser instanceof BeanDeserializer) {
                        exBeanDeser = (BeanDeserializer) exDeser;
                    }
                }
            }
                    
            if (exBeanDeser != null) {
                for (Map.Entry<String, Object> entry : otherValues.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Keys with no matching field deserializer are skipped without error.
                    FieldBinding fieldDeser = exBeanDeser.getFieldDeserializer(key);
                    if (fieldDeser != null) {
                        fieldDeser.set(ex, value);
                    }
                }
            }
        }

        return (T) ex;
    }
}
