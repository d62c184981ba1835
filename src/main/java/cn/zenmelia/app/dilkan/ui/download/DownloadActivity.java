/*
 * Screen that only shows the download layout; beyond inflating that view it holds no logic or
 * state of its own.
 */
package cn.zenmelia.app.dilkan.ui.download;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.zenmelia.app.dilkan.R;

public class DownloadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
    }

}
