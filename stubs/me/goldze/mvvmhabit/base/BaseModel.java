// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) BaseModel.
package me.goldze.mvvmhabit.base;

/** Base of the app's repository (AppRepository). */
public class BaseModel {
    public BaseModel() {
    }

    public void onCleared() {
    }
}
