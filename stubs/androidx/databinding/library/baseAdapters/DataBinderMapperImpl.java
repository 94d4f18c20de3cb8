// Stand-in for the data binding library's own mapper (baseAdapters): it has no layouts, so it maps
// nothing.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
