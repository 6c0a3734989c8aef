/*
 * Packs a map of values into an Android Message and posts it to a Handler, either at once or after
 * a delay. With a null map, only the type code is sent. Otherwise each entry is copied into the
 * Message's Bundle, and its type decides how it is stored. The checks run in a fixed order: String
 * and Integer values become strings, Boolean values become booleans, any other Serializable is
 * stored as serializable, and anything else is stored as its toString text. A receiver must
 * therefore read an Integer back with getString and parse it.
 */
package com.lorsavan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

/**
 * 事件处理类
 */
public class EventManager implements ConstantInterface {
    /**
     * 发送信息给UI主线程
     *
     * @param handler 消息管理类
     * @param iType   要发送的消息类型
     * @param info    发送给UI主线程的信息
     */
    public static void sendMsgToHandle(Handler handler, int iType, Map<String, Object> info) {
        // With a null handler, sendMsgToHandle drops the message without error.
        if (null != handler) {
            // A null map gives an empty message that carries only what; the receiver's getData()
            // then holds no entries.
            if (null == info) {
                handler.sendEmptyMessage(iType);
            } else {
                Message threadMsg = new Message();
                threadMsg.what = iType;
                Bundle threadbundle = new Bundle();
                threadbundle.clear();
                if (null != info) {
                    // 子线程所要携带的数据
                    Iterator<String> i = info.keySet().iterator();
                    while (i.hasNext()) {
                        // The order of checks matters because Integer and Boolean are Serializable
                        // too. Checking them first sends an Integer 5 as the string "5" and a
                        // Boolean as a boolean, not as serializable objects.
                        Class<?> c = String.class;
                        Object obj = i.next();
                        Object value = info.get(obj);

                        // A null value fails every isInstance check and reaches the final branch,
                        // where value.toString() throws NullPointerException.
                        if (c.isInstance(value)) {
                            threadbundle.putString(obj.toString(),
                                    value.toString());
                        } else if (Boolean.class.isInstance(value)) {
                            threadbundle.putBoolean(obj.toString(), (Boolean) value);
                        } else if (Integer.class.isInstance(value)) {
                            threadbundle.putString(obj.toString(),
                                    value.toString());
                        } else if (Serializable.class.isInstance(value)) {
                            threadbundle.putSerializable(obj.toString(),
                                    (Serializable) value);

                        } else {
                            threadbundle.putString(obj.toString(),
                                    value.toString());
                        }
                    }
                }
                threadMsg.setData(threadbundle);
                handler.sendMessage(threadMsg);
            }
        }
    }

    /**
     * Same packing as sendMsgToHandle, but there is no null-handler check, so a null handler
     * throws here. delayMillis is counted in milliseconds from now.
     */
    public static void sendMsgToHandleDelay(Handler handler, int iType, Map<String, Object> info, int delayMillis) {
        if (null == info) {
            handler.sendEmptyMessageDelayed(iType, delayMillis);
        } else {
            Message threadMsg = new Message();
            threadMsg.what = iType;
            Bundle threadbundle = new Bundle();
            threadbundle.clear();
            if (null != info) {
                // 子线程所要携带的数据
                Iterator<String> i = info.keySet().iterator();
                while (i.hasNext()) {
                    Class<?> c = String.class;
                    Object obj = i.next();
                    Object value = info.get(obj);

                    // The same type order as above: String, Boolean, Integer as a string,
                    // Serializable, then toString.
                    if (c.isInstance(value)) {
                        threadbundle.putString(obj.toString(),
                                value.toString());
                    } else if (Boolean.class.isInstance(value)) {
                        threadbundle.putBoolean(obj.toString(), (Boolean) value);
                    } else if (Integer.class.isInstance(value)) {
                        threadbundle.putString(obj.toString(),
                                value.toString());
                    } else if (Serializable.class.isInstance(value)) {
                        threadbundle.putSerializable(obj.toString(),
                                (Serializable) value);

                    } else {
                        threadbundle.putString(obj.toString(),
                                value.toString());
                    }
                }
            }
            threadMsg.setData(threadbundle);
            // The message is queued to be delivered delayMillis after this call; for example, 500
            // means about half a second later.
            handler.sendMessageDelayed(threadMsg, delayMillis);
        }
    }

}
