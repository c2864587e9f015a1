// Stand-in for androidx.lifecycle.ViewModelProvider (an AAR on Android; the desktop jar's Factory
// has only the KClass overload): the Factory interface with the three create overloads the tree
// implements.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

public class ViewModelProvider {
    /**
     * All three are abstract here, whereas androidx gives each a default body.
     */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);

        <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras);

        <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras);
    }
}
