// Stand-in for the Cast framework's image fetch task (renamed): fetches an image Uri (http(s), file or content) off the main thread, decodes it, and scales it to the wanted size when one is given (0 by 0 keeps it); the Bitmap is the task's result (get()), kept in bitmap once it is delivered on the main thread.
package app.cast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SourceLoader extends AsyncTask<Object, Void, Bitmap> {
    public final Context context;
    public final int width;
    public final int height;
    public final SessionHelper owner;
    public Bitmap bitmap;

    public SourceLoader(Context context, int width, int height, SessionHelper owner) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.owner = owner;
    }

    @Override
    protected Bitmap doInBackground(Object... uris) {
        // Object parameters, as the helper starts the task through the raw AsyncTask type.
        Uri uri = (Uri) uris[0];
        Bitmap decoded;
        try (InputStream in = open(uri)) {
            decoded = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("ImageDownloadTask", "Unable to fetch " + uri, e);
            return null;
        }
        if (decoded == null || this.width <= 0 || this.height <= 0) {
            return decoded;
        }
        return Bitmap.createScaledBitmap(decoded, this.width, this.height, true);
    }

    private InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            return connection.getInputStream();
        }
        return this.context.getContentResolver().openInputStream(uri);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        this.bitmap = result;
    }
}
