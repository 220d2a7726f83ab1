/*
 * Builds the application's dependency graph by hand: it keeps the modules passed in, wraps each
 * dependency in a SwitchingProvider whose integer id picks the branch that constructs it, and
 * caches those providers with DoubleCheck or SingleCheck. The database, preference manager,
 * WorkManager and ContextHolder are each cached once per component. Repositories are built anew on
 * every request by the companion functions, which draw on those cached providers. injectFokus
 * packs the worker creators into a map and installs it on the application instance, and
 * ViewModelComponent reuses the same companion functions for its ViewModels.
 */
package app.inject

import android.app.NotificationManager
import android.content.Context
import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.backup.ContextHolder
import app.backup.PreferenceManager
import app.dao.SubjectDao
import app.module.ApplicationModule
import app.preference.PreferenceModule
import app.repository.EventRepository
import app.repository.LogRepository
import app.repository.SubjectRepository
import app.repository.TaskRepository
import app.work.WorkerCreator
import app.work.WorkerFactoryMap
import com.bravitec.fokus.Fokus
import com.bravitec.fokus.database.AppDatabase
import com.bravitec.fokus.features.core.worker.ActionWorker
import com.bravitec.fokus.features.notifications.NotificationWorker
import com.bravitec.fokus.features.notifications.event.EventNotificationScheduler
import com.bravitec.fokus.features.notifications.event.EventNotificationWorker
import com.bravitec.fokus.features.notifications.subject.ClassNotificationScheduler
import com.bravitec.fokus.features.notifications.subject.ClassNotificationWorker
import com.bravitec.fokus.features.notifications.task.TaskNotificationScheduler
import com.bravitec.fokus.features.notifications.task.TaskNotificationWorker
import dagger.internal.Preconditions
import com.bravitec.fokus.features.notifications.task.TaskReminderWorker
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.MapBuilder
import dagger.internal.SingleCheck
import javax.inject.Provider
import java.util.Collections

@Suppress("UNCHECKED_CAST")
class FokusComponent(
    applicationContextModule: ApplicationContextModule,
    applicationModule: ApplicationModule,
    systemServiceModule: ApplicationModule,
    preferenceModule: PreferenceModule
) : FokusBaseComponent() {

    val applicationContextModule: ApplicationContextModule = applicationContextModule

    val applicationModule: ApplicationModule = applicationModule

    val systemServiceModule: ApplicationModule = systemServiceModule

    val preferenceModule: PreferenceModule = preferenceModule

    /**
     * This must stay above the init block, because property initializers and init blocks run in
     * source order and init passes this value to every SwitchingProvider.
     */
    val component: FokusComponent = this

    /**
     * DoubleCheck wraps this provider in init, so every repository built by the companion
     * functions takes its DAOs from one AppDatabase per component.
     */
    var appDatabaseProvider: Provider<AppDatabase>

    var preferenceManagerProvider: Provider<PreferenceManager>

    /**
     * This is read by several worker creators and by every repository function. Because it is
     * cached, they all hold the same WorkManager reference.
     */
    var workManagerProvider: Provider<WorkManager>

    /**
     * This provider and the eight that follow each yield a WorkerCreator. SingleCheck keeps the
     * creator, but each create call still builds a new worker with new repositories.
     */
    var actionWorkerFactoryProvider: Provider<Any>

    var classSchedulerFactoryProvider: Provider<Any>

    var classWorkerFactoryProvider: Provider<Any>

    var eventSchedulerFactoryProvider: Provider<Any>

    var eventWorkerFactoryProvider: Provider<Any>

    var notificationWorkerFactoryProvider: Provider<Any>

    var taskSchedulerFactoryProvider: Provider<Any>

    var taskWorkerFactoryProvider: Provider<Any>

    var taskReminderFactoryProvider: Provider<Any>

    /**
     * This yields a ContextHolder built from the application context in branch 12, cached by
     * DoubleCheck.
     */
    var notificationHelperProvider: Provider<ContextHolder>

    /**
     * The providers are only constructed here, not called, so no branch of SwitchingProvider.get
     * runs until a provider's get is first invoked. The order of these assignments therefore does
     * not matter, but each id must match its branch. DoubleCheck returns the same instance on
     * every call. SingleCheck also caches, but without locking, so concurrent first calls may
     * build more than one.
     */
    init {
        this.appDatabaseProvider = DoubleCheck.provider(SwitchingProvider<AppDatabase>(component, 1))
        this.preferenceManagerProvider = DoubleCheck.provider(SwitchingProvider<PreferenceManager>(component, 2))
        this.workManagerProvider = DoubleCheck.provider(SwitchingProvider<WorkManager>(component, 3))
        this.actionWorkerFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(component, 0))
        this.classSchedulerFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(component, 4))
        this.classWorkerFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(component, 5))
        this.eventSchedulerFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(component, 6))
        this.eventWorkerFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(component, 7))
        this.notificationWorkerFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(component, 8))
        this.taskSchedulerFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(component, 9))
        this.taskWorkerFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(component, 10))
        this.taskReminderFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(component, 11))
        this.notificationHelperProvider = DoubleCheck.provider(SwitchingProvider<ContextHolder>(component, 12))
    }

    /**
     * Collections.emptySet is immutable, so a caller that adds to this set gets
     * UnsupportedOperationException even though the declared type is MutableSet.
     */
    override fun getDisabledSet(): MutableSet<Boolean> {
        return Collections.emptySet<Boolean>()
    }

    /**
     * Each call returns a new SubcomponentBuilder given this component.
     */
    override fun getSubcomponentBuilder(): SubcomponentBuilder {
        return SubcomponentBuilder(component)
    }

    /**
     * The map has nine entries, and each key must match its worker's class name exactly. For
     * example, the ActionWorker key maps to actionWorkerFactoryProvider, whose get returns the
     * branch 0 creator; that creator builds an ActionWorker with a new TaskRepository. The
     * finished map is wrapped in WorkerFactoryMap and assigned to the application's workerFactory.
     */
    override fun injectFokus(fokus: Fokus) {
        // Worker factories keyed by the fully qualified worker class name
        val workerFactories = MapBuilder.newMapBuilder<String, Provider<Any>>(9).put("com.bravitec.fokus.features.core.worker.ActionWorker", actionWorkerFactoryProvider).put("com.bravitec.fokus.features.notifications.subject.ClassNotificationScheduler", classSchedulerFactoryProvider).put("com.bravitec.fokus.features.notifications.subject.ClassNotificationWorker", classWorkerFactoryProvider).put("com.bravitec.fokus.features.notifications.event.EventNotificationScheduler", eventSchedulerFactoryProvider).put("com.bravitec.fokus.features.notifications.event.EventNotificationWorker", eventWorkerFactoryProvider).put("com.bravitec.fokus.features.notifications.NotificationWorker", notificationWorkerFactoryProvider).put("com.bravitec.fokus.features.notifications.task.TaskNotificationScheduler", taskSchedulerFactoryProvider).put("com.bravitec.fokus.features.notifications.task.TaskNotificationWorker", taskWorkerFactoryProvider).put("com.bravitec.fokus.features.notifications.task.TaskReminderWorker", taskReminderFactoryProvider).build()
        fokus.workerFactory = WorkerFactoryMap(workerFactories)
    }

    /**
     * Nothing is cached here: every call resolves the application context and asks it for
     * NOTIFICATION_SERVICE, so each repository or worker that needs a NotificationManager does its
     * own lookup.
     */
    fun getNotificationManager(): NotificationManager {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * The DAO is fetched from the shared database on each call. checkNotNullFromProvides throws
     * NullPointerException if subjectDao() returned null, so callers never receive null.
     */
    fun getSubjectDao(): SubjectDao {
        val subjectDao = appDatabaseProvider.get().subjectDao()
        Preconditions.checkNotNullFromProvides(subjectDao)
        return subjectDao
    }

    /**
     * One class serves all thirteen bindings, numbered 0 to 12: the id chosen in init selects a
     * when branch. Because the cast to T is unchecked, a mismatched id and type fails at the
     * caller with ClassCastException rather than here, and an unknown id throws AssertionError.
     */
    class SwitchingProvider<T>(
        val component: FokusComponent,
        val id: Int
    ) : Provider<T> {
        override fun get(): T {
            when (id) {
                0 -> {
                    // The anonymous WorkerCreator defers all construction to create, so
                    // repositories and workers are built only when create is called, not when the
                    // provider is read.
                    return object : WorkerCreator {
                        override fun create(context: Context, parameters: WorkerParameters): ListenableWorker =
                                ActionWorker(context, parameters, provideTaskRepository(component))
                    } as T
                }
                1 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    // The database is created once and shared through AppDatabase
                    if (AppDatabase.instance == null) {
                        synchronized(AppDatabase::class) {
                            // Every migration in AppDatabase.migrations is registered. The file
                            // name passed here must stay the same, or Room opens a different,
                            // empty database.
                            AppDatabase.instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "fokus")
                                    .addMigrations(*AppDatabase.migrations)
                                    .build()
                        }
                    }
                    // The instance is non-null here, because the lines above assign it whenever it
                    // was null. With the DoubleCheck wrapper this branch normally runs once per
                    // component, and a later component reuses the stored instance.
                    return AppDatabase.instance!! as T
                }
                2 -> {
                    return PreferenceManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)) as T
                }
                // DoubleCheck keeps the reference returned here, so each later get skips the
                // getInstance call.
                3 -> {
                    return WorkManager.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)) as T
                }
                4 -> {
                    return object : WorkerCreator {
                        /**
                         * Each create builds a new SubjectRepository through the companion
                         * function and passes in the component's cached WorkManager.
                         */
                        override fun create(context2: Context, params2: WorkerParameters): ListenableWorker =
                                ClassNotificationScheduler(context2, params2, provideSubjectRepository(component), component.workManagerProvider.get())
                    } as T
                }
                5 -> {
                    return object : WorkerCreator {
                        /**
                         * This worker and the other notification workers receive the cached
                         * PreferenceManager and WorkManager rather than a repository.
                         */
                        override fun create(context3: Context, params3: WorkerParameters): ListenableWorker =
                                ClassNotificationWorker(context3, params3, component.preferenceManagerProvider.get(), component.workManagerProvider.get())
                    } as T
                }
                6 -> {
                    return object : WorkerCreator {
                        override fun create(context4: Context, params4: WorkerParameters): ListenableWorker =
                                EventNotificationScheduler(context4, params4, provideEventRepository(component))
                    } as T
                }
                7 -> {
                    return object : WorkerCreator {
                        override fun create(context5: Context, params5: WorkerParameters): ListenableWorker =
                                EventNotificationWorker(context5, params5, component.preferenceManagerProvider.get(), component.workManagerProvider.get())
                    } as T
                }
                8 -> {
                    return object : WorkerCreator {
                        /**
                         * The LogRepository and the NotificationManager lookup are both done again
                         * on each create call.
                         */
                        override fun create(context6: Context, params6: WorkerParameters): ListenableWorker =
                                NotificationWorker(context6, params6, provideLogRepository(component), component.getNotificationManager())
                    } as T
                }
                9 -> {
                    return object : WorkerCreator {
                        override fun create(context7: Context, params7: WorkerParameters): ListenableWorker =
                                TaskNotificationScheduler(context7, params7, provideTaskRepository(component), component.workManagerProvider.get())
                    } as T
                }
                10 -> {
                    return object : WorkerCreator {
                        override fun create(context8: Context, params8: WorkerParameters): ListenableWorker =
                                TaskNotificationWorker(context8, params8, component.preferenceManagerProvider.get(), component.workManagerProvider.get())
                    } as T
                }
                11 -> {
                    return object : WorkerCreator {
                        /**
                         * This creator needs four dependencies. The TaskRepository and
                         * LogRepository are new on each call, but both read DAOs from the one
                         * cached AppDatabase.
                         */
                        override fun create(context9: Context, params9: WorkerParameters): ListenableWorker =
                                TaskReminderWorker(context9, params9, provideTaskRepository(component), provideLogRepository(component), component.preferenceManagerProvider.get(), component.getNotificationManager())
                    } as T
                }
                12 -> {
                    // The context module is the only input here, and DoubleCheck makes this the
                    // single ContextHolder per component.
                    return ContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Both components use these functions. Each call builds a new repository from DAOs of the
     * cached AppDatabase, and most also take the cached PreferenceManager and WorkManager.
     */
    companion object {
        fun provideEventRepository(fokusComponent: FokusComponent): EventRepository {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(fokusComponent.applicationContextModule)
            val eventDao = fokusComponent.appDatabaseProvider.get().eventDao()
            Preconditions.checkNotNullFromProvides(eventDao)
            return EventRepository(context, eventDao,
                    fokusComponent.preferenceManagerProvider.get(), fokusComponent.workManagerProvider.get(),
                    fokusComponent.getNotificationManager())
        }

        /**
         * This needs both scheduleDao and the subject DAO. The subject DAO comes through
         * getSubjectDao, which does its own null check.
         */
        fun provideSubjectRepository(fokusComponent: FokusComponent): SubjectRepository {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(fokusComponent.applicationContextModule)
            val scheduleDao = fokusComponent.appDatabaseProvider.get().scheduleDao()
            Preconditions.checkNotNullFromProvides(scheduleDao)
            return SubjectRepository(context, scheduleDao,
                    fokusComponent.getSubjectDao(), fokusComponent.preferenceManagerProvider.get(),
                    fokusComponent.workManagerProvider.get())
        }

        /**
         * The database provider is read twice, once for each DAO, and DoubleCheck returns the same
         * AppDatabase both times.
         */
        fun provideTaskRepository(fokusComponent: FokusComponent): TaskRepository {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(fokusComponent.applicationContextModule)
            val taskDao = fokusComponent.appDatabaseProvider.get().taskDao()
            Preconditions.checkNotNullFromProvides(taskDao)
            val attachmentDao = fokusComponent.appDatabaseProvider.get().attachmentDao()
            Preconditions.checkNotNullFromProvides(attachmentDao)
            return TaskRepository(context, taskDao, attachmentDao,
                    fokusComponent.preferenceManagerProvider.get(), fokusComponent.workManagerProvider.get(),
                    fokusComponent.getNotificationManager())
        }

        /**
         * Unlike the other three functions, this builds its repository from a single DAO, with no
         * context or services.
         */
        fun provideLogRepository(fokusComponent: FokusComponent): LogRepository {
            val logDao = fokusComponent.appDatabaseProvider.get().logDao()
            Preconditions.checkNotNullFromProvides(logDao)
            return LogRepository(logDao)
        }
    }
}
