/*
 * Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, unserved): the headless fragment
 * that receives the permission answer for RxPermissions.
 */
package com.tbruyelle.rxpermissions2;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {

    private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
    private int nextCode = 42;

    @TargetApi(23)
    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        // Each request gets its own code, cycling below 256. RxPermissions uses one fixed code and
        // matches answers by permission name.
        int code = nextCode++ & 0xFF;
        pending.put(code, emitter);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ObservableEmitter<Boolean> emitter = pending.get(requestCode);
        if (emitter == null) return;
        pending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
