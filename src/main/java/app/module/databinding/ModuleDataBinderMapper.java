package app.module.databinding;

import androidx.databinding.DataBinderMapper;

// The mapper of a module that has no layouts in this program: it maps nothing.
public class ModuleDataBinderMapper extends DataBinderMapper {
}
