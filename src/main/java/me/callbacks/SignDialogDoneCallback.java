package me.callbacks;

import com.zalteno.bubu.fragment.me.NewSignDialogFragment;
import com.zalteno.bubu.rpc.data.RpcResult;

import app.network.ResultCallback;

public class SignDialogDoneCallback implements ResultCallback{
    public final NewSignDialogFragment fragment;

    public SignDialogDoneCallback(NewSignDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResult(Object _result) {
        RpcResult result = (RpcResult) _result;
        // The result is cast but never read. dismiss() runs whatever errno it carries.
        fragment.dismiss();
    }

}
