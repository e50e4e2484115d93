/*
 * Records and reports heartbeats. flushStorage stores the current time and user agent in
 * HeartBeatStorage, getHeartBeatsHeader drains every stored heartbeat into a gzipped,
 * Base64-encoded JSON string, and getPulseState decides whether a global heartbeat is due. Storage
 * and the user agent come from providers, and all storage work is synchronized on this instance,
 * so a flush, a header build and a pulse check never interleave. Both task methods run on the
 * background executor, but while the device user is locked they skip storage and resolve at once.
 * getComponent wires the instance into the component container.
 */
package app;

import android.content.Context;
import android.util.Base64OutputStream;

import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeartBeatControllerImpl implements HeartBeatController, HeartBeatInfo {
    private final Context context;
    private final Executor executor;
    private final Provider<UserAgentPublisher> infoProvider;
    private final Provider<HeartBeatStorage> storageProvider;
    private final Set<HeartBeatConsumer> clients;

    /**
     * The storage provider is a lambda, so each get() builds a fresh HeartBeatStorage for the
     * given context and string.
     */
    private HeartBeatControllerImpl(Context context, String str, Set<HeartBeatConsumer> set, Provider<UserAgentPublisher> provider, Executor executor) {
        this(() -> createStorage(context, str), set, executor, provider, context);
    }

    static HeartBeatStorage createStorage(Context context, String str) {
        return new HeartBeatStorage(context, str);
    }

    /**
     * Takes the providers directly, which lets a caller supply any storage provider.
     */
    HeartBeatControllerImpl(Provider<HeartBeatStorage> storageProvider, Set<HeartBeatConsumer> set, Executor executor, Provider<UserAgentPublisher> infoProvider, Context context) {
        this.storageProvider = storageProvider;
        this.clients = set;
        this.executor = executor;
        this.infoProvider = infoProvider;
        this.context = context;
    }

    public static Component<HeartBeatControllerImpl> getComponent() {
        Qualified backgroundExecutor = Qualified.of(Background.class, Executor.class);
        // Declares Context, the app object, the set of HeartBeatConsumers, a UserAgentPublisher
        // provider and the background executor as dependencies. The factory reads them back
        // through the same Qualified key, and storage is keyed by a string taken from the app
        // object.
        return Component.builder(HeartBeatControllerImpl.class, HeartBeatController.class, HeartBeatInfo.class).add(Dependency.required(Context.class)).add(Dependency.required(com.google.firebase.FirebaseApp.class)).add(Dependency.setOf(HeartBeatConsumer.class)).add(Dependency.requiredProvider(UserAgentPublisher.class)).add(Dependency.requiredQualified(backgroundExecutor)).factory(versions -> {
            Context context = versions.get(Context.class);
            String persistenceKey = versions.get(com.google.firebase.FirebaseApp.class).bccc00630063c();
            Set set = versions.setOf(HeartBeatConsumer.class);
            Provider provider = versions.getProvider(UserAgentPublisher.class);
            return new HeartBeatControllerImpl(context, persistenceKey, set, provider, (Executor) versions.getQualified(backgroundExecutor));
        }).build();
    }

    public Task<Void> flushStorage() {
        // With no registered consumers nothing is stored, and the task completes at once with
        // null.
        if (this.clients.size() <= 0) {
            return com.google.android.gms.tasks.Tasks.forResult(null);
        }
        if (!DeviceState.isUserUnlocked(this.context)) {
            return com.google.android.gms.tasks.Tasks.forResult(null);
        }
        return com.google.android.gms.tasks.Tasks.call(this.executor, () -> {
            // Uses the same monitor as buildHeartBeatsHeader and getPulseState, so a store cannot
            // run in the middle of a drain.
            synchronized (this) {
                this.storageProvider.get().storeHeartBeat(System.currentTimeMillis(), this.infoProvider.get().getUserAgent());
                return null;
            }
        });
    }

    @Override // app.HeartBeatController
    public Task<String> getHeartBeatsHeader() {
        // While the user is locked, resolves to the empty string without reading storage.
        if (!DeviceState.isUserUnlocked(this.context)) {
            return com.google.android.gms.tasks.Tasks.forResult("");
        }
        return com.google.android.gms.tasks.Tasks.call(this.executor, () -> buildHeartBeatsHeader());
    }

    private String buildHeartBeatsHeader() throws Exception {
        synchronized (this) {
            HeartBeatStorage storage = this.storageProvider.get();
            List<HeartBeatResult> heartbeats = storage.getAllHeartBeats();
            // Deletion happens before encoding, so each heartbeat appears in at most one header,
            // and an exception below leaves storage empty and the task failed.
            storage.deleteAllHeartBeats();
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < heartbeats.size(); i++) {
                HeartBeatResult heartbeat = heartbeats.get(i);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("agent", heartbeat.getUserAgent());
                jSONObject.put("dates", new JSONArray(heartbeat.getDates()));
                jSONArray.put(jSONObject);
            }
            // Payload shape: {"heartbeats":[{"agent":...,"dates":[...]},...],"version":"2"}. With
            // no stored heartbeats the array is empty, but a header is still produced.
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("heartbeats", jSONArray);
            jSONObject2.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                // The JSON bytes are gzipped first and the compressed bytes are then
                // Base64-encoded. Closing in try-with-resources order writes gzip's trailer before
                // the Base64 stream finishes.
                try (GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                    gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                }
            }
            // Base64 output is ASCII, so decoding the buffer as UTF-8 yields the encoded text
            // unchanged.
            return byteArrayOutputStream.toString("UTF-8");
        }
    }

    @Override // app.HeartBeatInfo
    public HeartBeatInfo.HeartBeat getPulseState(String str) {
        synchronized (this) {
            long currentTimeMillis = System.currentTimeMillis();
            HeartBeatStorage storage = this.storageProvider.get();
            // The check and the update run inside one lock, so no other synchronized method of
            // this instance runs between them.
            if (!storage.shouldSendGlobalHeartBeat(currentTimeMillis)) {
                return HeartBeatInfo.HeartBeat.NONE;
            }
            storage.updateGlobalHeartBeat();
            return HeartBeatInfo.HeartBeat.GLOBAL;
        }
    }
}
