// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) BaseModel, under the name the app uses.
package me.goldze.mvvmhabit.base;

/** Base of the app's repository (AppRepository). */
public class OooO0OO {
    public OooO0OO() {
    }

    public void onCleared() {
    }
}
