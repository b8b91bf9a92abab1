/*
 * Calls ConfigCoroutine bodies directly through invoke, with the last constructor argument
 * selecting the body. The prefetch test checks the order in which the task fetches refs, which
 * refs it skips, and that a resumed ConfigContinuation returns Unit. The secure entry test pairs
 * an existing keys file with a missing data file. The storage test compares the derived AES key to
 * a fixed hex value and checks that a blank API key yields null.
 */
package app.remoteconfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.media.session.a0_2;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import securestore.SecureFileEntry;
import storage.StorageSuspendFunctionKt;

/** ConfigCoroutine's bodies: blob prefetch (kind 0), the two-file secure entry (2), the storage key (3). */
@RunWith(RobolectricTestRunner.class)
public class PrefetchAndSecureStoreTest {
    /**
     * Queued refs are 32 characters long; REF_B ends in - and _ and is still queued.
     */
    private static final String REF_A = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";
    private static final String REF_B = "bbbbbbbbbbbbbbbbbbbbbbbbbbbbbb-_";
    private static final String REF_C = "cccccccccccccccccccccccccccccccc";
    private static final String REF_D = "dddddddddddddddddddddddddddddddd";

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void highPriorityBlobsGoFirstThenLowOnesInEnqueueOrder() {
        a0_2 registry = new a0_2(0);
        // Seeding this set with REF_C is what keeps REF_C out of the fetched list.
        registry.b = new HashSet<>(Set.of(REF_C));
        StartupTask task = new StartupTask(registry);
        // a short ref and one already stored are not queued
        new ConfigCoroutine(new ArrayList<>(List.of(REF_A, "short", REF_B, REF_C)), task, null, 0).invoke(null, null);
        // REF_D, passed to execute after the refs were queued, comes first in fetched, ahead of
        // REF_A and REF_B, which keep their queue order.
        task.execute(REF_D, null);
        assertEquals(List.of(REF_D, REF_A, REF_B), task.fetched);
        // a resumed frame whose body finishes hands its result on
        assertEquals(kotlin.Unit.INSTANCE, new ConfigContinuation(task, null).invokeSuspend(null));
    }

    @Test
    public void secureEntryLoadsBothFilesInOrder() throws Exception {
        File keys = folder.newFile("keys");
        Files.write(keys.toPath(), new byte[]{1, 2});
        // data is never created, so the second entry comes back with an empty array as content and
        // no error.
        File missing = new File(folder.getRoot(), "data");
        Pair pair = (Pair) new ConfigCoroutine(keys, missing, null, 2).invoke(null, null);
        // The pair's first element holds the keys file and its two bytes.
        assertEquals(keys, ((SecureFileEntry) pair.getFirst()).file);
        assertArrayEquals(new byte[]{1, 2}, (byte[]) ((SecureFileEntry) pair.getFirst()).content);
        assertArrayEquals(new byte[0], (byte[]) ((SecureFileEntry) pair.getSecond()).content);
    }

    @Test
    public void storageKeyIsPbkdf2OfTheApiKeyAndABlankKeyOpensNothing() throws Exception {
        g8.c_2 storage = (g8.c_2) open("rc-api-key");
        StringBuilder hex = new StringBuilder();
        for (byte b : storage.key.getEncoded()) {
            hex.append(String.format("%02x", b));
        }
        // The encoded key is compared as lowercase hex with a fixed 64-digit, that is 32-byte,
        // value.
        assertEquals("dde75c74a9badd44e3cded74374b3b456d24effe6a42de2aa3f5e4df1b53dd59", hex.toString());
        assertEquals("AES", storage.key.getAlgorithm());
        // A whitespace-only API key counts as blank, and the call returns null and no storage
        // object.
        assertNull(open("   "));
    }

    private static Object open(String apiKey) throws InterruptedException {
        // runBlocking runs the suspend call to completion on the test thread and returns its
        // result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> StorageSuspendFunctionKt.createIamSecureStorage(RuntimeEnvironment.getApplication(), apiKey, continuation));
    }
}
