package app.rate.feature;

import androidx.databinding.DataBinderMapper;

// The mapper of a module that has no layouts in this program: it maps nothing.
public class FeatureBinderMapper extends DataBinderMapper {
}
