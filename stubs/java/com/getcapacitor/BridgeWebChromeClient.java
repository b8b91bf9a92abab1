// Written replacement for Capacitor's BridgeWebChromeClient (the first commit calls shrunk-build members): the page's file chooser and camera/microphone requests, answered through the bridge's activity and permission results (j_2, n_2).
package com.getcapacitor;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BridgeWebChromeClient extends WebChromeClient {

    /** Receives the result of the activity the chrome client started. */
    public interface ActivityResultListener {
        void onActivityResult(e.a_2 result);
    }

    private final Bridge bridge;
    private ActivityResultListener activityListener;
    private PermissionRequest pendingPermission;

    public BridgeWebChromeClient(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        activityListener = new n_2(0, null, filePathCallback);
        bridge.startActivityForResult(fileChooserParams.createIntent(), new j_2(this, 1));
        return true;
    }

    /** Camera and microphone requests of the page ask for the matching Android permissions first. */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        List<String> permissions = new ArrayList<>();
        for (String resource : request.getResources()) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) permissions.add(Manifest.permission.CAMERA);
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (permissions.isEmpty()) {
            request.deny();
            return;
        }
        pendingPermission = request;
        bridge.requestPermissions(permissions.toArray(new String[0]), new j_2(this, 0));
    }

    /** Permission answers: the pending page request is granted when all were granted, else denied. */
    public static void a(BridgeWebChromeClient client, Map<String, Boolean> permissions) {
        PermissionRequest request = client.pendingPermission;
        client.pendingPermission = null;
        if (request == null) return;
        if (permissions.containsValue(Boolean.FALSE)) request.deny();
        else request.grant(request.getResources());
    }

    /** An activity result goes to the listener waiting for it. */
    public static void p(BridgeWebChromeClient client, e.a_2 result) {
        ActivityResultListener listener = client.activityListener;
        client.activityListener = null;
        if (listener != null) listener.onActivityResult(result);
    }

    /**
     * File chooser result: the chosen files' uris, or the captured file's uri when the result names
     * none; null when cancelled.
     */
    public static void n(Uri capturedUri, ValueCallback<Uri[]> filePathCallback, e.a_2 result) {
        Uri[] uris = null;
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK) {
            ClipData clip = data != null ? data.getClipData() : null;
            if (clip != null) {
                uris = new Uri[clip.getItemCount()];
                for (int i = 0; i < uris.length; i++) uris[i] = clip.getItemAt(i).getUri();
            } else if (data != null && data.getData() != null) {
                uris = new Uri[]{data.getData()};
            } else if (capturedUri != null) {
                uris = new Uri[]{capturedUri};
            }
        }
        filePathCallback.onReceiveValue(uris);
    }
}
