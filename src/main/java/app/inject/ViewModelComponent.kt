/*
 * Supplies ViewModels through twelve SwitchingProvider instances, each tied to a FokusComponent
 * and an id. getViewModelProviders hands these out in a map keyed by each ViewModel's full class
 * name. Unlike the worker providers, none is wrapped in a cache, so every get builds a new
 * ViewModel together with new repositories from FokusComponent's companion functions. Only the
 * database, the preference manager and the context underneath are shared, through the parent
 * component.
 */
package app.inject

import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import com.bravitec.fokus.features.attachments.attach.AttachToTaskViewModel
import com.bravitec.fokus.features.event.EventViewModel
import com.bravitec.fokus.features.event.archived.ArchivedEventViewModel
import com.bravitec.fokus.features.event.editor.EventEditorViewModel
import com.bravitec.fokus.features.log.LogViewModel
import com.bravitec.fokus.features.subject.SubjectViewModel
import com.bravitec.fokus.features.subject.archived.ArchivedSubjectViewModel
import com.bravitec.fokus.features.subject.editor.SubjectEditorViewModel
import com.bravitec.fokus.features.subject.picker.SubjectPickerViewModel
import com.bravitec.fokus.features.task.TaskViewModel
import com.bravitec.fokus.features.task.archived.ArchivedTaskViewModel
import com.bravitec.fokus.features.task.editor.TaskEditorViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.MapBuilder
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class ViewModelComponent(
    component: FokusComponent,
    savedStateParams: SavedStateParams
) : ViewModelComponentBase() {

    /**
     * Each field holds a plain SwitchingProvider with no caching, so two get calls on the same
     * field return two different ViewModel objects.
     */
    var archivedEventProvider: Provider<ViewModel>

    var archivedSubjectProvider: Provider<ViewModel>

    var archivedTaskProvider: Provider<ViewModel>

    var attachToTaskProvider: Provider<ViewModel>

    var eventEditorProvider: Provider<ViewModel>

    var eventProvider: Provider<ViewModel>

    var logProvider: Provider<ViewModel>

    var subjectEditorProvider: Provider<ViewModel>

    var subjectPickerProvider: Provider<ViewModel>

    var subjectProvider: Provider<ViewModel>

    var taskEditorProvider: Provider<ViewModel>

    var taskProvider: Provider<ViewModel>

    /**
     * The id passed to each provider must match its branch in get. For example, taskProvider uses
     * 11, which builds a TaskViewModel, while any id outside 0 to 11 throws AssertionError when
     * get is called.
     */
    init {
        this.archivedEventProvider = SwitchingProvider<ViewModel>(component, 0)
        this.archivedSubjectProvider = SwitchingProvider<ViewModel>(component, 1)
        this.archivedTaskProvider = SwitchingProvider<ViewModel>(component, 2)
        this.attachToTaskProvider = SwitchingProvider<ViewModel>(component, 3)
        this.eventEditorProvider = SwitchingProvider<ViewModel>(component, 4)
        this.eventProvider = SwitchingProvider<ViewModel>(component, 5)
        this.logProvider = SwitchingProvider<ViewModel>(component, 6)
        this.subjectEditorProvider = SwitchingProvider<ViewModel>(component, 7)
        this.subjectPickerProvider = SwitchingProvider<ViewModel>(component, 8)
        this.subjectProvider = SwitchingProvider<ViewModel>(component, 9)
        this.taskEditorProvider = SwitchingProvider<ViewModel>(component, 10)
        this.taskProvider = SwitchingProvider<ViewModel>(component, 11)
    }

    /**
     * A new twelve-entry map is built on every call. Each key must equal the ViewModel's full
     * class name, or that ViewModel has no provider in the map.
     */
    override fun getViewModelProviders(): MutableMap<String, Provider<ViewModel>> {
        return MapBuilder.newMapBuilder<String, Provider<ViewModel>>(12).put("com.bravitec.fokus.features.event.archived.ArchivedEventViewModel", archivedEventProvider).put("com.bravitec.fokus.features.subject.archived.ArchivedSubjectViewModel", archivedSubjectProvider).put("com.bravitec.fokus.features.task.archived.ArchivedTaskViewModel", archivedTaskProvider).put("com.bravitec.fokus.features.attachments.attach.AttachToTaskViewModel", attachToTaskProvider).put("com.bravitec.fokus.features.event.editor.EventEditorViewModel", eventEditorProvider).put("com.bravitec.fokus.features.event.EventViewModel", eventProvider).put("com.bravitec.fokus.features.log.LogViewModel", logProvider).put("com.bravitec.fokus.features.subject.editor.SubjectEditorViewModel", subjectEditorProvider).put("com.bravitec.fokus.features.subject.picker.SubjectPickerViewModel", subjectPickerProvider).put("com.bravitec.fokus.features.subject.SubjectViewModel", subjectProvider).put("com.bravitec.fokus.features.task.editor.TaskEditorViewModel", taskEditorProvider).put("com.bravitec.fokus.features.task.TaskViewModel", taskProvider).build()
    }

    class SwitchingProvider<T>(
        val component: FokusComponent,
        val id: Int
    ) : Provider<T> {
        override fun get(): T {
            when (id) {
                0 -> {
                    return ArchivedEventViewModel(FokusComponent.provideEventRepository(component)) as T
                }
                1 -> {
                    return ArchivedSubjectViewModel(FokusComponent.provideSubjectRepository(component)) as T
                }
                2 -> {
                    return ArchivedTaskViewModel(FokusComponent.provideTaskRepository(component)) as T
                }
                3 -> {
                    return AttachToTaskViewModel(FokusComponent.provideTaskRepository(component)) as T
                }
                4 -> {
                    // EventEditorViewModel takes the subject DAO directly as well as an
                    // EventRepository, so it gets two separate reads from the shared database.
                    return EventEditorViewModel(component.getSubjectDao(), FokusComponent.provideEventRepository(component)) as T
                }
                5 -> {
                    return EventViewModel(FokusComponent.provideEventRepository(component)) as T
                }
                6 -> {
                    // LogViewModel's repository needs only the log DAO, with no context,
                    // preferences or WorkManager.
                    return LogViewModel(FokusComponent.provideLogRepository(component)) as T
                }
                7 -> {
                    return SubjectEditorViewModel(FokusComponent.provideSubjectRepository(component)) as T
                }
                8 -> {
                    return SubjectPickerViewModel(FokusComponent.provideSubjectRepository(component)) as T
                }
                9 -> {
                    // This ViewModel, like TaskViewModel, also receives the PreferenceManager
                    // cached once per FokusComponent.
                    return SubjectViewModel(FokusComponent.provideSubjectRepository(component), component.preferenceManagerProvider.get()) as T
                }
                10 -> {
                    // The clipboard service is looked up from the application context on each get,
                    // not cached.
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    return TaskEditorViewModel(manager, component.getSubjectDao(), FokusComponent.provideTaskRepository(component)) as T
                }
                11 -> {
                    return TaskViewModel(FokusComponent.provideTaskRepository(component), component.preferenceManagerProvider.get()) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
