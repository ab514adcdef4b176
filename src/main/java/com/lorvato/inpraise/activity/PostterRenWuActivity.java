/*
 * Shows one image in a centered, window-wide dialog-style window that closes from its close
 * button. onCreate binds the views, sizes and centers the window, reads the URL from the intent,
 * hands it to MyImageView and then wires the button to finish.
 */
package com.lorvato.inpraise.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.widget.MyImageView;

/**
 * Dialog-style screen that shows the image URL passed in the "imga" extra, with a close button.
 */
public class PostterRenWuActivity extends AppCompatActivity {
    @BindView(R.id.cdsacd)
    MyImageView fullImage;
    @BindView(R.id.cliearrrew)
    ImageView closeButton;

    /**
     * Read once in onCreate; no other member uses it.
     */
    String imga;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postter_ac_ren_wutivity);
        ButterKnife.bind(this);
        // Full width, content height, centred.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // Null if the caller sets no "imga" extra; the value is passed straight to setImageURL.
        imga  = getIntent().getStringExtra("imga");

        // Runs after ButterKnife.bind, so fullImage is already set.
        fullImage.setImageURL(imga);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen and returns to the one that opened it.
                finish();
            }
        });
    }
}
