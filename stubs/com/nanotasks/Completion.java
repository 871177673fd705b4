// Stand-in for the nanotasks library, which no registry here serves: what
// Tasks.executeInBackground calls on the main thread once the work is done.
package com.nanotasks;

import android.content.Context;

public interface Completion<T> {
    void onSuccess(Context context, T result);

    void onError(Context context, Exception e);
}
