// Stand-in for the arch library's MutableLiveData under its obfuscated name (b.a.b.m), written for this project.
// Every obfuscated member hands on to the readable one of android.arch.lifecycle.LiveData/MutableLiveData.
package b.a.b;

import android.arch.lifecycle.MutableLiveData;

public class m<T> extends MutableLiveData<T> {
    // setValue
    public void b(T value) {
        setValue(value);
    }

    // postValue
    public void a(T value) {
        postValue(value);
    }

    // getValue
    public T a() {
        return getValue();
    }

    // observe
    public void a(h owner, n<? super T> observer) {
        observe(owner, observer);
    }

    // removeObservers(owner)
    public void a(h owner) {
        removeObservers(owner);
    }

    // removeObserver
    public void a(n<? super T> observer) {
        removeObserver(observer);
    }
}
