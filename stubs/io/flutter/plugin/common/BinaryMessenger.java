// Stand-in for the Flutter embedding (not served here): where channels register their handlers by name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, Object handler);
}
