/*
 * Binds a ProjectAdapter and one Project to a row control. A click runs the edit, start, move,
 * set-default or delete handler for exactly the Project captured at construction.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

import com.lanmelio.lucky_wheel_prototype.data.Project;

public final class ProjectAdapterClickListener implements View.OnClickListener {
    public final int selector;
    public final ProjectAdapter adapter;
    /**
     * Holds the Project object rather than a row position. The handler therefore receives the same
     * project even if rows are reordered before the click.
     */
    public final Project project;

    public ProjectAdapterClickListener(ProjectAdapter projectAdapter, Project project, int selector) {
        this.selector = selector;
        this.adapter = projectAdapter;
        this.project = project;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Project project = this.project;
        ProjectAdapter projectAdapter = this.adapter;
        // 0 edit, 1 start, 2 move up, 3 move down, 4 move to top, 5 set default. Any other value
        // reaches onDeleteClick, so an unexpected selector deletes.
        switch (selector) {
            case 0:
                ProjectAdapter.onEditButtonClick(projectAdapter, project, view);
                return;
            case 1:
                ProjectAdapter.onStartButtonClick(projectAdapter, project, view);
                return;
            case 2:
                ProjectAdapter.onMoveUpClick(projectAdapter, project, view);
                return;
            case 3:
                ProjectAdapter.onMoveDownClick(projectAdapter, project, view);
                return;
            case 4:
                ProjectAdapter.onMoveTopClick(projectAdapter, project, view);
                return;
            case 5:
                ProjectAdapter.onSetDefaultClick(projectAdapter, project, view);
                return;
            default:
                ProjectAdapter.onDeleteClick(projectAdapter, project, view);
                return;
        }
    }
}
