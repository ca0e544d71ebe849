/*
 * Receives the sign-in RPC reply for a SignFragment: a zero errno stores the payload in the
 * fragment and displays it, while any other errno shows errmsg as a short toast.
 */
package app.ui;

import android.widget.Toast;

import com.zalteno.bubu.fragment.SignFragment;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.SignInfo;

import app.network.ResultCallback;
import app.util.RxUtils;

public class SignCallback implements ResultCallback<RpcResult>{


    public final SignFragment fragment;

    public SignCallback(SignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(RpcResult result) {
        if (result.errno == 0) {
            fragment.signInfo = (SignInfo) result.data;
            // Reads the value back through the fragment's static accessor, and a null payload
            // leaves the view untouched.
            if (SignFragment.getSignInfo(fragment) != null) {
                fragment.showSignInfo(SignFragment.getSignInfo(fragment));
            }
            return;
        }
        Toast.makeText(fragment.getActivity(), RxUtils.newBuilder("").append(result.errmsg).toString(), Toast.LENGTH_SHORT).show();
    }
}
