/*
 * Unwraps an RpcResult: an errno of 0 passes data to onData, any other errno shows errmsg as a
 * short toast, and a null result is ignored.
 */
package app.network;

import android.widget.Toast;

import com.zalteno.bubu.MyApplication;
import com.zalteno.bubu.rpc.data.RpcResult;

//这是一个对RpcResult的封装类
public abstract class RpcResultCallback<T> implements ResultCallback<RpcResult<T>> {

    @Override
    public void onResult(RpcResult<T> result) {
        if (null != result) {
            if (result.errno == 0) {
                onData(result.data);
            } else {
                // StringBuilder.append writes a null errmsg as the text null.
                Toast.makeText(MyApplication.instance,
                        new StringBuilder("")
                        .append(result.errmsg)
                        .toString(),Toast.LENGTH_SHORT).show();
            }
        }

    }
    //一个空实现，子类重写以处理返回的数据
    public void onData(T data) {

    }


    /**
     * onError only forwards to onErrorHandled, and that method's body is empty.
     */
    public void onError(Throwable e) {
        onErrorHandled(e);

    }
    public void onErrorHandled(Throwable throwable) {

    }
}
