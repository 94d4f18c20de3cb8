package androidx.databinding;

// The app's merged mapper: the app's own mapper and, through it, every module's.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new app.binding.BindingMapper());
    }
}
