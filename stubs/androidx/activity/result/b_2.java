// Stand-in for ActivityResultCallback under the short names the code uses: a receives the result as an a_2.
package androidx.activity.result;

public interface b_2 extends ActivityResultCallback<ActivityResult> {
    void a(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        a(new a_2(result.getResultCode(), result.getData()));
    }
}
