// Stand-in for a RevenueCat mapping lambda (renamed): maps each element through the holder's mapper (a Function1 in its b), or keeps it when there is none.
package transforms;

public class MappingLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final androidx.biometric.u_2 mapper;

    public MappingLambda(androidx.biometric.u_2 mapper, int kind) {
        super(1);
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public Object invoke(Object value) {
        return mapper.b instanceof kotlin.jvm.functions.Function1 ? ((kotlin.jvm.functions.Function1) mapper.b).invoke(value) : value;
    }
}
