// Stand-in for SVGAPlayer's SVGAParser (library not served): decodes an SVGA 1.x file (a zip holding
// movie.spec, JSON {"movie":{"fps":..,"frames":..}}) from the app's assets.
package com.opensource.svgaplayer;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        // Decodes on the calling thread and reads only a 1.x movie.spec, whereas SVGAPlayer
        // decodes off the main thread and also reads 2.x files.
        try (InputStream in = context.getAssets().open(name); ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (!e.getName().equals("movie.spec")) continue;
                JSONObject movie = new JSONObject(new String(zip.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("movie");
                callback.onComplete(new SVGAVideoEntity(movie.getInt("fps"), movie.getInt("frames")));
                return;
            }
        } catch (Exception e) {
            // falls through to onError
        }
        callback.onError();
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
