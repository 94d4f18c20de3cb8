package c.g.f;

import androidx.databinding.DataBinderMapper;

// The mapper of a module that has no layouts in this program: it maps nothing.
public class a_2 extends DataBinderMapper {
}
