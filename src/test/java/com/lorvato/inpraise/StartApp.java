/*
 * Launches the first screen once and reports it two ways, as text on stdout and as a PNG file,
 * using the launch and screen-text helpers that JobTest provides.
 */
package com.lorvato.inpraise;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README), not part of the test run: starts the backend stand-in on 127.0.0.1,
 * lets Robolectric launch the manifest's launcher activity, prints what the screen shows and
 * writes target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends JobTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        System.out.println("---- " + activity.getClass().getName() + " at " + backend.baseUrl());
        System.out.print(screenText(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The drawing produces real pixels only because the class runs in Robolectric's native
        // graphics mode.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist;
        // otherwise opening the stream throws FileNotFoundException.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screenshot: " + png.getAbsolutePath());
    }
}
