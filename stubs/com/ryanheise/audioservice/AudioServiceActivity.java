// Stand-in for audio_service (not served here): the Flutter activity the plugin asks apps to extend.
package com.ryanheise.audioservice;

import io.flutter.embedding.android.FlutterActivity;

public class AudioServiceActivity extends FlutterActivity {
}
