// Stand-in for the Flutter embedding (not served here): the messenger; deliverMethodCall and listen play the Dart side.
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, Object> handlers = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /** Calls the channel's MethodCallHandler; with none registered the result gets notImplemented. */
    public void deliverMethodCall(String channel, String method, Object arguments, MethodChannel.Result result) {
        Object h = handlers.get(channel);
        if (h instanceof MethodChannel.MethodCallHandler) {
            ((MethodChannel.MethodCallHandler) h).onMethodCall(new MethodCall(method, arguments), result);
        } else {
            result.notImplemented();
        }
    }

    /** Calls the channel's StreamHandler.onListen, as a Dart listener subscribing would. */
    public void listen(String channel, Object arguments, EventChannel.EventSink events) {
        Object h = handlers.get(channel);
        if (h instanceof EventChannel.StreamHandler) ((EventChannel.StreamHandler) h).onListen(arguments, events);
    }
}
