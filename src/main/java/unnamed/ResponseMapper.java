/*
 * Adapts a backend to the Mapper interface: apply casts its argument to OooO00o.OooO00o_2 and
 * returns what the static OooO0OO gives for the stored backend and that value, so any other
 * argument type throws ClassCastException.
 */
package unnamed;

public final class ResponseMapper implements Mapper {
    public final com.google.android.datatransport.cct.OooO00o backend;

    public ResponseMapper(com.google.android.datatransport.cct.OooO00o backend) {
        this.backend = backend;
    }

    public static Mapper create(com.google.android.datatransport.cct.OooO00o backend) {
        return new ResponseMapper(backend);
    }

    @Override
    public Object apply(Object obj) {
        return com.google.android.datatransport.cct.OooO00o.OooO0OO(this.backend, (com.google.android.datatransport.cct.OooO00o.OooO00o_2) obj);
    }
}
