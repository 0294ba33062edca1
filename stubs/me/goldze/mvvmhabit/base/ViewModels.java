// Part of the stand-in for the MVVM base library (me.goldze.mvvmhabit): how BaseActivity/BaseFragment get their view model.
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ViewModels {
    private ViewModels() {
    }

    /**
     * Keeps the given view model in the owner's store (so it is cleared with it), or, when there is
     * none, makes one of the view-model type argument of the owner's class.
     */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM provide(ViewModelStoreOwner owner, Application application, VM given, Class<?> ownerClass) {
        if (given != null) {
            return (VM) new ViewModelProvider(owner, new ViewModelProvider.Factory() {
                @NonNull
                @Override
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    return (T) given;
                }
            }).get(given.getClass());
        }
        Class<VM> type = (Class<VM>) BaseViewModel.class;
        Type superType = ownerClass.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
            if (args.length > 1 && args[1] instanceof Class) {
                type = (Class<VM>) args[1];
            }
        }
        return new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(type);
    }
}
