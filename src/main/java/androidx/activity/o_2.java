// AndroidX Activity's merged Runnable (shrunk name), here with the app's own kind too: kind 4 closes the SQLite plugin's connections (MainActivity.onDestroy); kind 22 is the Cast relay's accept loop, handing each connection of the server's socket to its executor as a PurchasesTask kind 4 until stop() closes the socket.
package androidx.activity;

import android.support.v4.media.session.a0_2;

import app.player.events.PurchasesTask;

import com.getcapacitor.community.database.sqlite.CapacitorSQLitePlugin;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class o_2 implements Runnable {
    public final int kind;
    public final Object target;

    public o_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                ((CapacitorSQLitePlugin) this.target).closeAllConnections();
                return;
            case 22: {
                a0_2 server = (a0_2) this.target;
                ServerSocket socket = (ServerSocket) server.c;
                ExecutorService requests = (ExecutorService) server.d;
                // La boucle s'arrête quand stop() ferme la socket d'écoute.
                while (!socket.isClosed()) {
                    Socket client;
                    try {
                        client = socket.accept();
                    } catch (IOException e) {
                        return;
                    }
                    try {
                        requests.execute(new PurchasesTask(4, server, client));
                    } catch (RejectedExecutionException e) {
                        try {
                            client.close();
                        } catch (IOException ignored) {
                        }
                        return;
                    }
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("o_2 kind " + this.kind + " not written yet");
        }
    }
}
