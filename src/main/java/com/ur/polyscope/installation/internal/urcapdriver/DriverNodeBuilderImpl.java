/*
 * Builds the pieces of a driver installation node in a fixed order. createView obtains a fresh
 * custom-input configuration and builds the view around it, createCustomConfiguration attaches a
 * data model to that same configuration, and createNodeContribution wraps the view in a proxy
 * contribution. The provider and view context are static and injected, so every instance shares
 * them, while the configuration is per instance.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.lang.Defense;
import com.ur.polyscope.installation.urcap.proxy.DriverNodeBuilder;
import com.ur.polyscope.installation.urcap.proxy.PreambleGeneratorService;
import com.ur.swing.ViewContext;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.domain.data.DataModel;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.ImageIcon;

public class DriverNodeBuilderImpl implements DriverNodeBuilder
{
   /**
    * Static and set once through injection, so all builders and their copies share one view
    * context.
    */
   private static ViewContext context;
   private final Style style;
   /**
    * Supplies a new configuration on each createView call. It must be injected before createView
    * runs.
    */
   private static Provider<CustomUserInputConfigurationImpl> customUserInputConfigurationProvider;
   /**
    * Set only by createView. createCustomConfiguration dereferences it, so createView must be
    * called first on the same instance.
    */
   private CustomUserInputConfigurationImpl customConfiguration;


   public DriverNodeBuilderImpl()
   {
      this.style = new V5Style();
   }

   @Inject
   public static void setCustomUserInputConfigurationProvider(Provider<CustomUserInputConfigurationImpl> customUserInputConfigurationProvider)
   {
      DriverNodeBuilderImpl.customUserInputConfigurationProvider = customUserInputConfigurationProvider;
   }

   @Inject
   public static void setViewContext(ViewContext theContext)
   {
      DriverNodeBuilderImpl.context = theContext;
   }

   @Override
   public SwingInstallationNodeView<? extends InstallationNodeContribution> createView(ViewAPIProvider apiProvider, ImageIcon logo)
   {
      // Each view gets its own configuration object, which is remembered so the later data-model
      // step configures the same one.
      customConfiguration = customUserInputConfigurationProvider.get();
      return new BasicInstallationNodeView(context, logo, customConfiguration, apiProvider, style);
   }

   @Override
   public CustomUserInputConfiguration createCustomConfiguration(DataModel model)
   {
      // Mutates and returns the configuration created by the most recent createView, rather than
      // building a new one.
      customConfiguration.setDataModel(model);
      return customConfiguration;
   }

   @Override
   public InstallationNodeContribution createNodeContribution(PreambleGeneratorService service, SwingInstallationNodeView view)
   {
      // Only views produced by createView are accepted, because the contribution needs the
      // concrete BasicInstallationNodeView.
      Defense.isInstanceOf(view, BasicInstallationNodeView.class);
      BasicInstallationNodeView basicView = (BasicInstallationNodeView) view;
      // A view with no elements makes the node hidden.
      boolean isHidden = basicView.isEmpty();
      return new ProxyInstallationNodeContribution(service, basicView, isHidden);
   }

   @Override
   public DriverNodeBuilder copy()
   {
      // The copy gets a new style and no configuration, so createView must run again on it. The
      // static provider and context are shared.
      return new DriverNodeBuilderImpl();
   }
}
