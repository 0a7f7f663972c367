package app.emojitext;

import android.content.Context;

import app.dispatch.LoaderTask;

import callbacks.MetadataRepoLoaderCallback;

import clocks.CreationFactory;

import common.UploaderParts;

import inject.Cached;

import instances.InstanceFactory;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import providers.Provider;

import runtime.ExecutorModule;
import runtime.RuntimeComponent;

import scheduling.WorkScheduler;

import storage.StorageFactory;

import support.SignatureHelper;

import transport.SchedulerFactory;

import workers.RuntimeFactory;

public final class EmojiInitializer implements Configurator {

    public Context context;

    @Override
    public void apply(MetadataRepoLoaderCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Max pool size 1 with an unbounded queue means tasks run one at a time on a single
        // thread, which exits after 15 s idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new LoaderTask(this, callback, threadPoolExecutor, 15));
    }

    /**
     * Builds the dependency graph. context must be set first, or this throws
     * IllegalStateException.
     */
    public RuntimeComponent buildRuntimeComponent() {
        Context context = this.context;
        if (context != null) {
            RuntimeComponent component = new RuntimeComponent();
            component.executor = Cached.provider(ExecutorModule.INSTANCE);
            // component.context must be assigned before registry, schema and store, which are all
            // built from it.
            component.context = new InstanceFactory(context, 1);
            component.registry = Cached.provider(new com.google.firebase.firestore.local.p_2(17, component.context, new CreationFactory(component.context, 15)));
            component.schema = new StorageFactory(component.context, 1);
            component.store = Cached.provider(new com.google.firebase.firestore.local.p_2(26, component.schema, Cached.provider(new StorageFactory(component.context, 0))));
            SchedulerFactory schedulerFactory = new SchedulerFactory(component.context, component.store, new SignatureHelper(20), 5);
            WorkScheduler scheduler = new WorkScheduler(component.executor, component.registry, schedulerFactory, component.store, component.store, 8);
            UploaderParts parts = new UploaderParts(0);
            parts.context = component.context;
            parts.registry = component.registry;
            parts.store = component.store;
            parts.scheduler = schedulerFactory;
            Provider executor = component.executor;
            parts.executor = executor;
            Provider store = component.store;
            // The same store provider also serves as guard and clientStore, so all three share one
            // source.
            parts.guard = store;
            parts.clientStore = store;
            component.runtime = Cached.provider(new RuntimeFactory(scheduler, parts, new com.google.firebase.messaging.w_2(executor, store, schedulerFactory, store, 27), 27));
            return component;
        }
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
}
