/*
 * Swing view for an installation node that builds its form from a ViewElements description.
 * buildUI does not lay out the panel itself. It packs the view, the panel, the contribution and a
 * join point into a closure, and UncaughtExceptionAspect's aroundMethod then runs buildUIBody
 * through that closure. buildUIBody gets a layout strategy from the Style, writes the header with
 * the scaled logo, and creates one ViewElement per widget builder. It keeps those elements so
 * initializeView can later call update on each. The join point's static part is set up once, in a
 * static initializer.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.polyscope.installation.internal.urcapdriver.common.WidgetBuilder;
import com.ur.polyscope.urcaps.contributions.SwingInstallationNodeViewHasLogo;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.swing.FormBuilder;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BasicInstallationNodeView implements SwingInstallationNodeViewHasLogo<InstallationNodeContribution> {


    /**
     * Scaled once in the constructor to the style's logo width and height; getLogo and the header
     * both use this scaled icon.
     */
    private final Icon logo;
    private final ViewContext viewContext;
    private final ViewElements viewElements;
    private final ViewAPIProvider apiProvider;
    private Style style;
    /**
     * Filled by buildUIBody; initializeView updates whatever it holds, so before buildUI has run
     * it updates nothing.
     */
    private List<ViewElement> views = new ArrayList<ViewElement>();
    /**
     * Static part shared by all instances, describing the execution of buildUI; assigned by
     * initJoinPoints.
     */
    private static JoinPoint.StaticPart buildUIJoinPoint;

    static {
        initJoinPoints();
    }

    public BasicInstallationNodeView(ViewContext viewContext, ImageIcon logo, ViewElements viewElements,
                                     ViewAPIProvider apiProvider, Style style) {
        this.viewContext = viewContext;
        this.viewElements = viewElements;
        this.logo = LogoLabelFactory.createScaledLogo(logo, style.getLogoWidth(), style.getLogoHeight());
        this.apiProvider = apiProvider;
        this.style = style;
    }

    public void buildUI(JPanel panel, InstallationNodeContribution contribution) {
        // Runs the body through the uncaught-exception aspect
        JoinPoint joinPoint = Factory.makeJP(buildUIJoinPoint, this, this, panel, contribution);
        // The aspect's aroundMethod is what runs the closure and, through it, buildUIBody.
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        // The order here must match the casts in BasicInstallationNodeViewBuildUIClosure.run:
        // view, panel, contribution, join point.
        Object[] state = new Object[]{this, panel, contribution, joinPoint};
        aspect.aroundMethod(new BasicInstallationNodeViewBuildUIClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void initializeView() {
        for (ViewElement each : views) {
            each.update();
        }
    }

    @Override
    public boolean isEmpty() {
        // Depends only on the element description, not on whether the UI has been built.
        return viewElements.isEmpty();
    }

    @Override
    public Icon getLogo() {
        return logo;
    }

    /**
     * Static, taking the view as a parameter, so the closure can call it with the unpacked state;
     * joinPoint is not used in the body.
     */
    static final void buildUIBody(BasicInstallationNodeView view, JPanel panel,
                                  InstallationNodeContribution contribution, JoinPoint joinPoint) {
        WidgetFactory widgetFactory = view.viewContext.createWidgetFactory();
        FormBuilder formBuilder = view.viewContext.createFormBuilder();
        UserInteraction userInteraction = view.apiProvider.getUserInterfaceAPI().getUserInteraction();
        // The style chooses the concrete layout strategy, and every widget below is placed through
        // it.
        ViewElementLayoutStrategy layoutStrategy = view.style.createLayoutStrategy(widgetFactory, formBuilder, userInteraction);

        layoutStrategy.setHeader(view.viewElements.getDescriptionText(), view.logo);

        // Each builder creates its widget via the strategy and returns a ViewElement, which is
        // kept for later updates.
        for (WidgetBuilder each : view.viewElements.getWidgetBuilders()) {
            ViewElement viewElement = each.create(layoutStrategy);
            view.views.add(viewElement);
        }

        // Lets the strategy flush pending content before the form goes on the panel;
        // ColumnLayoutStrategy, for instance, holds back an unpaired element until here.
        layoutStrategy.finalizeLayout();
        formBuilder.setOnPanel(panel);
        // Empty border in pixels: 0 top, 10 left, 5 bottom, 10 right.
        panel.setBorder(BorderFactory.createEmptyBorder(0, 10, 5, 10));
    }

    /**
     * Runs from the static initializer, so buildUIJoinPoint is set before any instance can call
     * buildUI.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BasicInstallationNodeView.java", BasicInstallationNodeView.class);
        buildUIJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "buildUI",
                        "com.ur.polyscope.installation.internal.urcapdriver.BasicInstallationNodeView",
                        "javax.swing.JPanel:com.ur.urcap.api.contribution.InstallationNodeContribution", "panel:contribution",
                        "", "void"), 38);
    }

}
