/*
 * Contract for factories that state which side they serve and build module cell views from a
 * context.
 */
package app.cell2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import ua.com.renritra.uicomponents.views.modulecell.cells.AbsModuleCellView;

/**
 * Factory for the module cell.
 */
public interface ModuleCellFactory {

	@NotNull
	Side getSide();

	@NotNull
	AbsModuleCellView createCell(@NotNull Context context);
}
