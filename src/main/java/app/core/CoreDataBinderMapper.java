package app.core;

import androidx.databinding.DataBinderMapper;

// The mapper of a module that has no layouts in this program: it maps nothing.
public class CoreDataBinderMapper extends DataBinderMapper {
}
