package f9

import com.welbera.dataprovider.models.AppTheme

/** A theme offered on the home screen, as the theme menu receives it. */
class ThemeOption(val theme: AppTheme)
